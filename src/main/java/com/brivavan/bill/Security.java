package com.brivavan.bill;

import com.brivavan.billing.google.utils.Base64;
import com.brivavan.billing.google.utils.Base64DecoderException;

import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

public class Security {
    private static final String TAG = "IABUtil/Security";

    private static final String KEY_FACTORY_ALGORITHM = "RSA";
    private static final String SIGNATURE_ALGORITHM = "SHA1withRSA";
    public static boolean verifyPurchase(String signedData, String signature) {
    	return false;
    }
	
    /**
     * Generates a PublicKey instance from a string containing the
     * Base64-encoded public key.
     *
     * @param encodedPublicKey Base64-encoded public key
     * @throws IllegalArgumentException if encodedPublicKey is invalid
     */
    public static PublicKey generatePublicKey(String encodedPublicKey) {
        try {
            byte[] decodedKey = Base64.decode(encodedPublicKey);
            KeyFactory keyFactory = KeyFactory.getInstance(KEY_FACTORY_ALGORITHM);
            return keyFactory.generatePublic(new X509EncodedKeySpec(decodedKey));
        } catch (NoSuchAlgorithmException e) {
            // "RSA" is guaranteed to be available.
            throw new RuntimeException(e);
        } catch (InvalidKeySpecException e) {
            throw new IllegalArgumentException(e);
        } catch (Base64DecoderException e) {
            throw new IllegalArgumentException(e);
        }
    }

	// utils
    /**
    * Verifies that the signature from the server matches the
    * computed signature on the data. Returns true if the data is
    * correctly signed.
    *
    * @param publicKey public key associated with the developer account
    * @param signedData signed data from server
    * @param signature server signature
    * @return true if the data and signature match
    */
	public static boolean verify(PublicKey publicKey, String signedData, String signature) {
    	// Every algorithm, key, signature or Base64 failure returns false instead of throwing.
    	// Callers cannot tell bad data from a setup error.
    	boolean result = false;
   		try {
   			Signature sig = Signature.getInstance(SIGNATURE_ALGORITHM);
   			sig.initVerify(publicKey);
   			// getBytes uses the platform default charset, so signedData must match the bytes that
   			// were signed.
   			sig.update(signedData.getBytes());
   			result = sig.verify(Base64.decode(signature));
   		} catch (NoSuchAlgorithmException e) {
   			return false;
   		} catch (InvalidKeyException e) {
			return false;
		} catch (SignatureException e) {
			return false;
		} catch (Base64DecoderException e) {
			return false;
		}
		return result;
    }

	/**
	 * Accepts only an exact, case-sensitive match with one of the fixed strings. A null argument
	 * returns false.
	 */
	public static boolean isSignOK(String sign) {
		String[] RSA = { "ch6QvdTcp9YuJzDJ0+ftBQ==", "+v8y3Fhrlvvds4XVhjSSUg==" };

		try {
			for (int i = 0; i < RSA.length; i++) {
				if (RSA[i].equals(sign)) {
					return true;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}
    
	   /**
	    * A malformed public key throws IllegalArgumentException, while a bad signature only
	    * returns false.
	    */
	   private static boolean checkKey(String signedData, String signature, String publicKey) {
	        PublicKey key = Security.generatePublicKey(publicKey);
	        return Security.verify(key, signedData, signature);
	    }

	public static void main(String[] args) {
	}
}
