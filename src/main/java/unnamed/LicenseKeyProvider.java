/*
 * Builds an RSA public key on each getKey call from a modulus and an exponent that are reassembled
 * from string pieces. The modulus text joins literals, both part classes and modulusPart, is
 * decrypted with the primary cipher and is Base64-decoded. The exponent joins a slice of the
 * LicenseCrypto key string with two characters of exponentPart. A failure on either path ends in
 * null rather than an exception.
 */
package unnamed;

import java.math.BigInteger;
import java.security.Key;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.RSAPublicKeySpec;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Builds an RSA public key from obfuscated modulus and exponent parts.
 */

public class LicenseKeyProvider implements CipherKeyProvider {

	private static String modulusPart;
	private static String exponentPart;

	static {
		LicenseKeyProvider.class.getName();
		modulusPart = "KxK5cUg7DL4dNG9yRyI/rjUUzzjJMVnmYhjMs";
		exponentPart = "ABCDABCDABCDABCDABCD";
	}

	private BigInteger buildModulus(){
		//Load modulus
		Crypter crypter = LicenseCrypto.getPrimaryCipher();
		StringPartOne pmo = new StringPartOne(); 
		StringPartTwo pmo2 = new StringPartTwo(); 
		String modulus = "3pwdLz/OdCSlPZ8ftu+2ahTrviGMdJF6UMRW+CCcqDiSn+"+pmo.getPart()+"Lrw2NWkQFXpz9Mb1G6I"+pmo2.getPart()+"NqXwoh"+modulusPart+"CCcqDTrv+isuF"+"+8=";
		// Drop the characters from index 233 to 245
		modulus = modulus.substring(0, 233)+modulus.substring(246, modulus.length());

		String modulusString = null;
		try{
			modulusString = crypter.decryptToString(modulus, new SimpleKeyProvider("lw6v3bc2l\u00e9\u00e0n9bc"));
		} catch (CryptoException ex) {
			Logger.getLogger(LicenseKeyProvider.class.getName()).log(Level.SEVERE, null, ex);
		}   

		BigInteger key= null;
		try {
			key = new BigInteger(Base64.decode(modulusString));
		} catch (CryptoException e) {
		}
		return key;
	}

	private BigInteger buildExponent(){
		//Load Exponent
		String sn = new LicenseCrypto(this).getKeyString();
				
		// The character must be a decimal digit or parseInt throws NumberFormatException; together
		// with the digit read from snLast it bounds the slice taken from sn.
		int cstep1 = Integer.parseInt(Character.toString(modulusPart.charAt(3)));
		StringPartTwo pmo2 = new StringPartTwo(); 
		String snLast ="yfpoaWwxPMEc7faetWfMKCwemGPB7opqw/HxKS7+v7OmV5n7TN+RBGnDDlJqvIo7DNN5dhke";
		int eStart = Integer.parseInt(Character.toString(snLast.charAt(12)));
		
		sn = sn.substring(cstep1, eStart);

		Integer cstep;
		// Random multiple of 4 between 4 and 20
		SecureRandom stepReader = new SecureRandom(); 
		// Trace: a draw of 7 stays 7 after the modulus, becomes 9, then 8, which is a multiple of
		// 4, so the slice below is exponentPart characters 4 and 5; a draw of 0 becomes 2, then 3,
		// then 4.
		cstep = Math.abs(stepReader.nextInt());
		cstep = cstep%19;
		
		cstep+=2;

		if(cstep%2>0)cstep = cstep-1;
		if(cstep%4>0){
			cstep+=1;
			if(cstep%2>0)cstep = cstep+1;
		}

		String exponent = sn+exponentPart.substring(cstep-4,cstep-2);

		BigInteger key = null;
		try {
			key = new BigInteger(Base64.decode(exponent));
		} catch (CryptoException e) {
		}
		return key;
	}
	
	
	@Override
	public final Key getKey() {
		RSAPublicKeySpec keySpec = new RSAPublicKeySpec(
				buildModulus(),
				buildExponent()
				); 

		KeyFactory kf = null;
		PublicKey pub=null;

		// Both exceptions are swallowed, so a null component or a rejected spec makes getKey
		// return null.
		try {
			kf = KeyFactory.getInstance("RSA");
			pub = kf.generatePublic(keySpec);
		} catch (InvalidKeySpecException ex) {

		} catch (NoSuchAlgorithmException ex) {

		}
		return pub;
	}

}
