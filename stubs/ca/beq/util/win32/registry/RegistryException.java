// Stand-in for the Windows registry library: a failed registry read.
package ca.beq.util.win32.registry;

public class RegistryException extends RuntimeException
{
	public RegistryException(String message)
	{
		super(message);
	}
}
