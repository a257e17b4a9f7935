// Stand-in for the Windows registry library: the root keys the project names.
package ca.beq.util.win32.registry;

public enum RootKey
{
	HKEY_LOCAL_MACHINE
}
