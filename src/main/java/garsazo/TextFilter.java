package garsazo;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * Lets the folder browser show folders and the key files that generation writes.
 */
public class TextFilter extends FileFilter
{
	public boolean accept(File f)
	{
		String name = f.getName().toLowerCase();
		return f.isDirectory() || name.endsWith(".key") || name.endsWith(".xml");
	}

	public String getDescription()
	{
		return "Key files (*.key, *.xml)";
	}
}
