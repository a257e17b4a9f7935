// Stand-in for the gateway client library: writes a new RSA key pair into a folder, as Base64 of
// the X.509 public key (public.key) and the PKCS#8 private key (private.key).
package ipgclient2;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.Base64;

public class MyKeyPairGenerator
{
	private String path;

	public MyKeyPairGenerator(String path)
	{
		this.path = path;
	}

	public void doKeypairGeneration()
	{
		try
		{
			KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
			generator.initialize(2048);
			KeyPair pair = generator.generateKeyPair();
			Files.write(Paths.get(path, "public.key"), Base64.getEncoder().encode(pair.getPublic().getEncoded()));
			Files.write(Paths.get(path, "private.key"), Base64.getEncoder().encode(pair.getPrivate().getEncoded()));
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
}
