// Stand-in for the gateway client library: writes the key pair in private.key as .NET's RSA key
// XML (keypair.xml) beside it.
package ipgclient2;

import java.math.BigInteger;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyFactory;
import java.security.interfaces.RSAPrivateCrtKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Arrays;
import java.util.Base64;

public class PrivKeyConvertor
{
	public static void convert(String path)
	{
		try
		{
			byte[] encoded = Base64.getDecoder().decode(Files.readAllBytes(Paths.get(path, "private.key")));
			RSAPrivateCrtKey k = (RSAPrivateCrtKey) KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(encoded));
			// .NET wants D as long as the modulus, and the prime parameters half as long.
			int n = (k.getModulus().bitLength() + 7) / 8;
			int half = (n + 1) / 2;
			String xml = "<RSAKeyValue><Modulus>" + b64(k.getModulus(), n) + "</Modulus><Exponent>" + b64(k.getPublicExponent(), 0)
				+ "</Exponent><P>" + b64(k.getPrimeP(), half) + "</P><Q>" + b64(k.getPrimeQ(), half)
				+ "</Q><DP>" + b64(k.getPrimeExponentP(), half) + "</DP><DQ>" + b64(k.getPrimeExponentQ(), half)
				+ "</DQ><InverseQ>" + b64(k.getCrtCoefficient(), half) + "</InverseQ><D>" + b64(k.getPrivateExponent(), n) + "</D></RSAKeyValue>";
			Files.write(Paths.get(path, "keypair.xml"), xml.getBytes("UTF-8"));
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	// Unsigned big-endian bytes, left-padded with zeros to at least len bytes.
	private static String b64(BigInteger v, int len)
	{
		byte[] b = v.toByteArray();
		if(b.length > 1 && b[0] == 0)
			b = Arrays.copyOfRange(b, 1, b.length);
		byte[] out = new byte[Math.max(len, b.length)];
		System.arraycopy(b, 0, out, out.length - b.length, b.length);
		return Base64.getEncoder().encodeToString(out);
	}
}
