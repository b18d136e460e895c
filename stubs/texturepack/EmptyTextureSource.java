// Stand-in for the engine's blank atlas source, not the engine.
package texturepack;

import org.anddev.andengine.opengl.c.TextureSource;

public class EmptyTextureSource implements TextureSource {

	private final int width;
	private final int height;

	public EmptyTextureSource(int width, int height) {
		this.width = width;
		this.height = height;
	}

	@Override
	public int a() {
		return width;
	}

	@Override
	public int b() {
		return height;
	}
}
