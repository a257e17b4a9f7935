// Stand-in for the Windows registry library: a key is the user preferences node
// <root key>/<subkey with backslashes as separators>, and its values are the node's string entries.
package ca.beq.util.win32.registry;

import java.util.prefs.BackingStoreException;
import java.util.prefs.Preferences;

public class RegistryKey
{
	private Preferences node;

	public RegistryKey(RootKey root, String subKey)
	{
		String path = root.name() + "/" + subKey.replace('\\', '/');
		try
		{
			if(!Preferences.userRoot().nodeExists(path))
				throw new RegistryException("cannot open " + root + "\\" + subKey);
		}
		catch(BackingStoreException e)
		{
			throw new RegistryException(e.getMessage());
		}
		node = Preferences.userRoot().node(path);
	}

	public boolean hasValue(String name)
	{
		return node.get(name, null) != null;
	}

	public RegistryValue getValue(String name)
	{
		return new RegistryValue(node.get(name, null));
	}
}
