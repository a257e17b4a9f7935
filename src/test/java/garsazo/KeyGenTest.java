/*
 * Starts the key generator window once, finds it among the open frames and records where its file
 * chooser starts. Each test then drives that shared window on the event thread by setting the
 * chooser's folder and the checkbox, then clicking the generate button. The tests check the title,
 * the chooser's start folder and filter, and the written key files. The public key must match the
 * modulus and exponent in the XML, and the XML must appear only when the box is ticked.
 */
package garsazo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Frame;
import java.io.File;
import java.math.BigInteger;
import java.nio.file.Files;
import java.security.KeyFactory;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;

import javax.swing.SwingUtilities;
import javax.swing.filechooser.FileFilter;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class KeyGenTest
{
	private static KeyGen frame;
	private static File startFolder;

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@BeforeClass
	public static void start() throws Exception
	{
		// invokeAndWait blocks until main has returned on the event thread, and only then are the
		// frames scanned.
		SwingUtilities.invokeAndWait(() -> KeyGen.main(new String[0]));
		// If several frames are KeyGen instances the last one wins, and if there are none, frame
		// stays null.
		for(Frame f : Frame.getFrames())
			if(f instanceof KeyGen)
				frame = (KeyGen) f;
		// This is recorded before any test calls click, which moves the chooser, so the
		// start-folder check holds whatever order the tests run in.
		startFolder = frame.jFileChooser.getCurrentDirectory();
	}

	@Test
	public void opensBrowsingWorkingFolderForFoldersAndKeyFiles() throws Exception
	{
		assertTrue(frame.isShowing());
		assertEquals("Key Pair Generator", frame.getTitle());
		// Canonical forms let the relative "." equal whatever absolute path the chooser holds.
		assertEquals(new File(".").getCanonicalFile(), startFolder.getCanonicalFile());
		FileFilter filter = frame.jFileChooser.getFileFilter();
		assertTrue(filter.accept(new File(".")));
		assertFalse(filter.accept(new File("notes.txt")));
	}

	@Test
	public void generatesKeyPairAndXmlVersionOnlyWhenTicked() throws Exception
	{
		File withXml = tmp.newFolder("with xml");
		click(withXml, true);
		for(String name : new String[] {"public.key", "private.key", "keypair.xml"})
			assertTrue(name, frame.jFileChooser.getFileFilter().accept(new File(withXml, name)));
		byte[] publicKey = Files.readAllBytes(new File(withXml, "public.key").toPath());
		// public.key holds Base64 text of the X.509 encoding, so it is decoded before KeyFactory
		// parses it.
		RSAPublicKey pub = (RSAPublicKey) KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.getDecoder().decode(publicKey)));
		String xml = new String(Files.readAllBytes(new File(withXml, "keypair.xml").toPath()), "UTF-8");
		assertEquals(pub.getModulus(), element(xml, "Modulus"));
		assertEquals(pub.getPublicExponent(), element(xml, "Exponent"));

		File plain = tmp.newFolder("plain");
		click(plain, false);
		assertTrue(new File(plain, "private.key").isFile());
		assertFalse(new File(plain, "keypair.xml").exists());
		// A second click in another folder must give a different public key, so each click makes a
		// fresh pair.
		assertNotEquals(new String(publicKey), new String(Files.readAllBytes(new File(plain, "public.key").toPath())));
	}

	private static void click(File folder, boolean xml) throws Exception
	{
		// Folder and checkbox are set before doClick on the same event-thread task, and the wait
		// returns only after the click's listeners have run.
		SwingUtilities.invokeAndWait(() ->
		{
			frame.jFileChooser.setCurrentDirectory(folder);
			frame.jCheckBox1.setSelected(xml);
			frame.GenKeyPair.doClick();
		});
	}

	private static BigInteger element(String xml, String tag)
	{
		// The text starts tag.length() + 2 characters after the opening tag; for Modulus that is 7
		// + 2 = 9, the length of "<Modulus>".
		String text = xml.substring(xml.indexOf("<" + tag + ">") + tag.length() + 2, xml.indexOf("</" + tag + ">"));
		// Signum 1 reads the bytes as unsigned, so a set top bit cannot make the value negative.
		return new BigInteger(1, Base64.getDecoder().decode(text));
	}
}
