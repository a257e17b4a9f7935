/*
 * Reads one named registry value as text, returning an empty string when the key lacks that value
 * or the lookup throws RegistryException.
 */
package garsazo;

import ca.beq.util.win32.registry.RegistryException;
import ca.beq.util.win32.registry.RegistryKey;
import ca.beq.util.win32.registry.RegistryValue;
import ca.beq.util.win32.registry.RootKey;

public class ReadRegistry
{
	public String GetRegistryData(RootKey sRegistryRootKey, String sRegistrySubKey, String sValue)
	{
		String sRegistryData = "";
		try
		{
			RegistryKey r = new RegistryKey(sRegistryRootKey,sRegistrySubKey);
			if(r.hasValue(sValue))
			{
				RegistryValue v = r.getValue(sValue);
				// The data is turned to text with toString whatever its registry type.
				sRegistryData = v.getData().toString();
			}
		}
		catch(RegistryException registryexcep)
		{
			// registry errors leave the result empty
		}
		return sRegistryData;
	}
}
