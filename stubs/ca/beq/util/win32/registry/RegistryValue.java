// Stand-in for the Windows registry library: one value's data.
package ca.beq.util.win32.registry;

public class RegistryValue
{
	private Object data;

	public RegistryValue(Object data)
	{
		this.data = data;
	}

	public Object getData()
	{
		return data;
	}
}
