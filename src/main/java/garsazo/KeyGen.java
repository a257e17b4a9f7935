/*
 * Shows a fixed-layout window with a file chooser that serves only as a folder browser. Clicking
 * the button hands the chooser's current directory to MyKeyPairGenerator to write a key pair
 * there. If the checkbox is ticked, it then runs PrivKeyConvertor on the same folder. Finally it
 * rescans the directory so the new files appear. The time, rename and registry helpers are
 * standalone utilities that no other method here calls.
 */
package garsazo;

import ca.beq.util.win32.registry.RootKey;

import ipgclient2.MyKeyPairGenerator;
import ipgclient2.PrivKeyConvertor;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.io.File;
import java.io.InputStream;
import java.util.Calendar;
import java.util.GregorianCalendar;

import javax.imageio.ImageIO;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.border.TitledBorder;

public class KeyGen extends JFrame
{
	JFileChooser jFileChooser = new JFileChooser ();
	JButton GenKeyPair = new JButton();
	TitledBorder titledBorder1;
	JLabel lblNote = new JLabel();
	JLabel lblNote1 = new JLabel();
	JLabel lblNote2 = new JLabel();
	JCheckBox jCheckBox1 = new JCheckBox();

	public KeyGen()
	{
		// A failure in jbInit is only printed, so the frame may still open partly built.
		try
		{
			jbInit();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	public static void main(String[] args)
	{
		KeyGen myKeyGen = new KeyGen();
		myKeyGen.show();
	}

	private void jbInit() throws Exception
	{
		titledBorder1 = new TitledBorder("");
		setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
		// If the resource is missing the stream is null and ImageIO.read throws, so the catch
		// leaves the window without an icon instead of failing setup.
		try (InputStream is = this.getClass().getResourceAsStream("key_icon.png"))
		{
			Image img = ImageIO.read(is);
	    	setIconImage(img);
		}
		catch(Exception e)
		{
			setIconImage(null);
		}
		setResizable(false);
		setLocation(100,100);
		setSize(new Dimension(537, 407));
		// With no layout manager, every component shows only where its setBounds places it and
		// stays at zero size otherwise.
		getContentPane().setLayout(null);
		jCheckBox1.setText("     Generate XML version of key pair required for pure DOTNET IPG2 client");
		jCheckBox1.setBounds(new Rectangle(24, 273, 489, 25));
		getContentPane().add(lblNote2, null);
		getContentPane().add(GenKeyPair, null);
		getContentPane().add(lblNote, null);
		getContentPane().add(lblNote1, null);
		getContentPane().add(jFileChooser, null);
		getContentPane().add(jCheckBox1, null);
		setTitle("Key Pair Generator");
		lblNote.setBounds(new Rectangle(14, 306, 42, 22));
		lblNote1.setBounds(new Rectangle(54, 310, 232, 15));
		lblNote2.setBounds(new Rectangle(54, 326, 232, 15));
		lblNote.setFont(new Font("Dialog", Font.BOLD, 11));
		lblNote1.setFont(new Font("Dialog", Font.PLAIN, 10));
		lblNote2.setFont(new Font("Dialog", Font.PLAIN, 10));
		lblNote.setText("NOTE :");
		lblNote1.setText("Keys may not generate if full path to your");
		lblNote2.setText("selected folder contains blank space(s).");
		TextFilter filter = new TextFilter();
		jFileChooser.setFileFilter(filter);
		jFileChooser.setFont(new Font("Dialog", Font.PLAIN, 8));
		jFileChooser.setBounds(new Rectangle(13, 2, 510, 270));
		// Hiding the approve and cancel buttons means the chooser is used only to navigate; its
		// selected file is never read.
		jFileChooser.setControlButtonsAreShown(false);
		// The chooser starts in the process working directory.
		jFileChooser.setCurrentDirectory(GetThisEXEFolder());
		GenKeyPair.setBounds(new Rectangle(307, 310, 167, 32));
		GenKeyPair.setBorder(titledBorder1);
		GenKeyPair.setText("Generate New Key Pair");
		GenKeyPair.addActionListener(new KeyGen_GenKeyPair_actionAdapter(this));

	}

	void GenKeyPair_actionPerformed(ActionEvent e)
	{
		// The current directory is used, not a selected file, and a separator is appended so the
		// generator gets a path ending in one.
		String sKeyGenPath = jFileChooser.getCurrentDirectory().toString()+File.separator;

		MyKeyPairGenerator keyGenerator = new MyKeyPairGenerator(sKeyGenPath);
		keyGenerator.doKeypairGeneration();
		// Conversion runs only after generation and on the same folder, so it sees the freshly
		// written files.
		if(jCheckBox1.isSelected())
				PrivKeyConvertor.convert(sKeyGenPath);
		// Without the rescan the chooser keeps its cached listing and the new key files stay
		// hidden.
		jFileChooser.rescanCurrentDirectory();
	}

	/**
	 * Builds a year_month_day_hour_minute_second_AM/PM stamp, padding each single-digit field with
	 * a zero (minute 7 becomes 07). The month gets one added because Calendar months count from
	 * zero, and HOUR is on a 12-hour clock, hence the AM/PM suffix.
	 */
	private String GetCurrentTime()
	{
		Calendar rightNow = new GregorianCalendar();
		String sTemp = "";
		String sCurrentTime = rightNow.get(Calendar.YEAR)+"_";
		sTemp = (rightNow.get(Calendar.MONTH)+1)+"";
		if(sTemp.length() == 1)
			sTemp = "0"+sTemp;
		sCurrentTime = sCurrentTime + sTemp + "_";

		sTemp = rightNow.get(Calendar.DATE)+"";
		if(sTemp.length() == 1)
			sTemp = "0"+sTemp;
		sCurrentTime = sCurrentTime + sTemp + "_";

		sTemp = rightNow.get(Calendar.HOUR)+"";
		if(sTemp.length() == 1)
			sTemp = "0"+sTemp;
		sCurrentTime = sCurrentTime + sTemp + "_";


		sTemp = rightNow.get(Calendar.MINUTE)+"";
		if(sTemp.length() == 1)
			sTemp = "0"+sTemp;
		sCurrentTime = sCurrentTime + sTemp + "_";

		sTemp = rightNow.get(Calendar.SECOND)+"";
		if(sTemp.length() == 1)
			sTemp = "0"+sTemp;
		sCurrentTime = sCurrentTime + sTemp + "_";

		if(rightNow.get(Calendar.AM_PM) == Calendar.AM)
			sCurrentTime = sCurrentTime + "AM";
		else
			sCurrentTime = sCurrentTime + "PM";
		return sCurrentTime;
	}
	private boolean RenameFile(File CurrentName, File NewName)
	{
		// renameTo reports failure by returning false rather than throwing.
		return CurrentName.renameTo(NewName);
	}

	private File GetIPGkeysFolder()
	{
		ReadRegistry RR = new ReadRegistry();
		// Reads the Keys value under the given HKEY_LOCAL_MACHINE subkey and prints the resulting
		// path to standard output.
		File IPGKeysFolder = new File(RR.GetRegistryData(RootKey.HKEY_LOCAL_MACHINE,"SOFTWARE\\INTERBLOCKS\\IPG2","Keys"));
		System.out.println(IPGKeysFolder);
		return IPGKeysFolder;
	}
	private File GetThisEXEFolder()
	{
		// The path is relative to the working directory, not to where the program file sits.
		return new File("./");
	}
}
