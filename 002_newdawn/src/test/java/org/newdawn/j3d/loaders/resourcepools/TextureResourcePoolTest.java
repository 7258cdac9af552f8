/*
 * Checks that TextureResourcePool caches by URL: a 4x4 PNG written to a temporary folder loads as
 * a texture, and a second request through a separately built but equal URL must return the very
 * same Texture object.
 */
package org.newdawn.j3d.loaders.resourcepools;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import java.awt.image.BufferedImage;
import java.io.File;
import java.net.URL;

import javax.imageio.ImageIO;
import javax.media.j3d.Texture;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class TextureResourcePoolTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void sameUrlGivesTheSameTexture() throws Exception {
		File file = folder.newFile("texture.png");
		ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", file);
		Texture texture = TextureResourcePool.getTexture(file.toURI().toURL());
		assertNotNull(texture);
		assertSame(texture, TextureResourcePool.getTexture(new URL(file.toURI().toURL().toString())));
	}
}
