/*
 * Writes a value into a user preferences node and reads it back through ReadRegistry. The registry
 * key classes map HKEY_LOCAL_MACHINE and a backslash subkey onto that same node path. An absent
 * value and an absent key must each come back as an empty string.
 */
package garsazo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.prefs.Preferences;

import org.junit.Test;

import ca.beq.util.win32.registry.RootKey;

public class ReadRegistryTest
{
	@Test
	public void readsValueAndGivesEmptyWhenAbsent() throws Exception
	{
		Preferences test = Preferences.userRoot().node("HKEY_LOCAL_MACHINE/SOFTWARE/KeyGenTest");
		try
		{
			test.node("IPG2").put("Keys", "/opt/keys");
			ReadRegistry rr = new ReadRegistry();
			assertEquals("/opt/keys", rr.GetRegistryData(RootKey.HKEY_LOCAL_MACHINE, "SOFTWARE\\KeyGenTest\\IPG2", "Keys"));
			assertEquals("", rr.GetRegistryData(RootKey.HKEY_LOCAL_MACHINE, "SOFTWARE\\KeyGenTest\\IPG2", "Absent"));
			assertEquals("", rr.GetRegistryData(RootKey.HKEY_LOCAL_MACHINE, "SOFTWARE\\KeyGenTest\\Absent", "Keys"));
			// Reading the absent key must not create its node.
			assertFalse(test.nodeExists("Absent"));
		}
		finally
		{
			// In finally, so the node and its IPG2 child are removed from user preferences even
			// when an assertion fails.
			test.removeNode();
		}
	}
}
