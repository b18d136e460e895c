// Stand-in for the engine's texture-pack extension loader, not the extension.
package texturepack;

import android.content.Context;

import java.io.InputStream;
import java.util.HashMap;

import javax.xml.parsers.DocumentBuilderFactory;

import org.anddev.andengine.opengl.c.TextureSource;
import org.anddev.andengine.opengl.c.a.a.AssetTextureSource;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Reads assets/basePath + file:
 * {@code <texturepack image="res.png"><region id="0" x="0" y="0" width="128" height="128"/>...</texturepack>}.
 * The texture is sized from the image's PNG header, found under the same base path.
 */
public class TexturePackLoader {

	private final String basePath;

	public TexturePackLoader(Context context, String basePath) {
		this.basePath = basePath;
	}

	public TexturePackResult load(Context context, String file) throws MainSetupException {
		try (InputStream in = context.getAssets().open(basePath + file)) {
			Element pack = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement();
			TextureSource image = new AssetTextureSource(context, basePath + pack.getAttribute("image"));
			HashMap<Integer, org.anddev.andengine.opengl.c.e.b_2> regions = new HashMap<>();
			NodeList nodes = pack.getElementsByTagName("region");
			for (int i = 0; i < nodes.getLength(); i++) {
				Element region = (Element) nodes.item(i);
				regions.put(number(region, "id"), new org.anddev.andengine.opengl.c.e.b_2(number(region, "x"), number(region, "y"),
						number(region, "width"), number(region, "height")));
			}
			// Only the image's size is kept, while the engine's loader builds a texture that holds
			// the image.
			return new TexturePackResult(new org.anddev.andengine.opengl.c.a_2(image.a(), image.b()), new TexturePackRegions(regions));
		} catch (Exception e) {
			throw new MainSetupException(e);
		}
	}

	private static int number(Element element, String name) {
		return Integer.parseInt(element.getAttribute(name));
	}
}
