// Stand-in for the engine's texture-pack extension regions, not the extension.
package texturepack;

import java.util.Map;

public class TexturePackRegions {

	private final Map<Integer, org.anddev.andengine.opengl.c.e.b_2> regions;

	TexturePackRegions(Map<Integer, org.anddev.andengine.opengl.c.e.b_2> regions) {
		this.regions = regions;
	}

	/** The region of that id, null when the pack has none. */
	public org.anddev.andengine.opengl.c.e.b_2 getRegion(int id) {
		return regions.get(id);
	}
}
