// Stand-in for the engine's texture-pack extension result, not the extension.
package texturepack;

public class TexturePackResult {

	private final org.anddev.andengine.opengl.c.a_2 source;
	private final TexturePackRegions regions;

	TexturePackResult(org.anddev.andengine.opengl.c.a_2 source, TexturePackRegions regions) {
		this.source = source;
		this.regions = regions;
	}

	public org.anddev.andengine.opengl.c.a_2 getSource() {
		return source;
	}

	public TexturePackRegions getRegions() {
		return regions;
	}
}
