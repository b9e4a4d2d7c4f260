/*
 * Runs one TLS key-exchange variant, chosen by the integer code given to the constructor, and
 * keeps the values each step passes to the next in public fields. do__9 starts it. if__5 or do__6
 * sets masterSecret, and do__7 or do__8 sets signer. new__2 then derives its bytes from
 * masterSecret together with clientCredentials or signer. Steps that are not allowed for the
 * current code end with a TlsFatalAlert.
 */
package cn.zalmevex.chat.recovery;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Vector;

import org.bouncycastle.crypto.tls.TlsFatalAlert;

/**
 * Key exchange for the TLS handshake.
 */
public class TlsKeyExchange extends hb6{

	public a86 masterSecret;
	public vg6 keyExchangeImpl;
	public z76 signer;
	public xe6 clientCredentials;
	
	public int[] hashAlgorithms;
	public short[] namedGroups;
	public short[] certificateTypes;

	public z66 certificate;
	
	
	public TlsKeyExchange(int keyExchange, Vector supportedSignatureAlgorithms,
			int[] hashAlgorithms, short[] namedGroups, short[] certificateTypes) {
		super(keyExchange, supportedSignatureAlgorithms);

		// Codes 16, 18 and 20 leave keyExchangeImpl null, which makes if__5 take masterSecret from
		// the certificate. Codes 17 and 19 get a helper that must accept the certificate. Any
		// other code fails here.
		switch (keyExchange)
		{
		case 16:
		case 18:
		case 20:
			this.keyExchangeImpl = null;
			break;
		case 17:
			this.keyExchangeImpl = new rf6();
			break;
		case 19:
			this.keyExchangeImpl = new hg6();
			break;
		default:
			throw new IllegalArgumentException("unsupported key exchange algorithm");
		}
		
		this.hashAlgorithms = hashAlgorithms;
		this.namedGroups = namedGroups;
		this.certificateTypes = certificateTypes;
	}
	
	@Override
	public void do__9(hf6 context) {
		super.do__9(context);
		
		if (keyExchangeImpl != null) {
			keyExchangeImpl.do__8(context);
		}
	}
	
	@Override
	public void do__3(ub6 cm) throws IOException
	{
		// Only the inherited value 20 is refused, with alert 10. Any other value accepts the
		// argument without reading it.
		switch (do__3)
		{
		case 20:
			throw new TlsFatalAlert((short) 10);
		default:
			break;
		}
	}
	
	@Override
	public void do__5(vb6 info) throws IOException {
		short[] cipherSuites = info.if__3();
		// Each entry must be 1, 2, 64, 65 or 66. A single other value, such as 3, fails the whole
		// list with alert 47, while an empty list passes.
		for (int i = 0; i < cipherSuites.length; ++i) {
			switch (cipherSuites[i]) {
			case 1:
			case 2:
			case 64:
			case 65:
			case 66:
				continue;
			default:
				throw new TlsFatalAlert((short) 47);
			}
		}
	}
	

	@Override
	public void do__6(InputStream is) throws IOException
	{
		// Allowed only when for__3 is true, that is, for 17, 19 or 20.
		if (!for__3())
			throw new TlsFatalAlert((short) 10);

		v76 serverDomainParameters = of6.do__7(hashAlgorithms, namedGroups, is);
		byte[] publicEncoding = yg6.for__16(is);

		masterSecret = of6.do__4(of6.do__5(namedGroups, serverDomainParameters, publicEncoding));
	}
	
	@Override
	public void do__7(OutputStream os) throws IOException
	{
		// Nothing is written when clientCredentials is set. Otherwise this relies on masterSecret
		// having been set earlier.
		if (clientCredentials == null) {
			signer = of6.do__10(for__3.new__2(), certificateTypes, masterSecret.if__3(), os);
		}
	}
	
	@Override
	public byte[] do__8() throws IOException
	{
		// Returns null when for__3 is false. Otherwise it also stores the signer that if__6 and
		// new__2 use later.
		if (!for__3())
			return null;

		ByteArrayOutputStream os = new ByteArrayOutputStream();
        this.signer = of6.do__9(for__3.new__2(), hashAlgorithms, namedGroups, os);

        return os.toByteArray();
	}
	
	@Override
	public boolean for__3()
	{
		switch (do__3)
		{
		case 17:
		case 19:
		case 20:
			return true;
		default:
			return false;
		}
	}
	
	@Override
	public void if__4(if6 clientCredentials) throws IOException
	{
		// For code 20 any credentials get alert 80. Otherwise an xe6 is kept, a wg6 is accepted
		// but dropped, and anything else, including null, gets alert 80.
		switch (do__3)
		{
		case 20:
			throw new TlsFatalAlert((short) 80);
		default:
			if (clientCredentials instanceof xe6) {
				this.clientCredentials = (xe6)clientCredentials;
			} else if (clientCredentials instanceof wg6) {
				/* ignore */
			} else {
				throw new TlsFatalAlert((short) 80);
			}
			break;
		}
	}
	
	@Override
	public void if__5(ub6 cm)
			throws IOException
	{
		switch (do__3)
		{
		case 20:
			throw new TlsFatalAlert((short) 10);
		default:
			break;
		}

		if (cm.int__3()) {
			throw new TlsFatalAlert((short) 42);
		}

		it5 cs = cm.do__4(0);

		vu5 keyInfo = cs.this__2();
		try
		{
			this.certificate = ih6.do__3(keyInfo);
		}
		catch (RuntimeException e)
		{
			throw new TlsFatalAlert((short) 43, e);
		}

		int keyUsage;
		// Without a helper the certificate must be an a86 and sets key usage 8. With a helper, the
		// certificate must pass do__6 and sets key usage 128.
		if (keyExchangeImpl == null) {
			try {
				this.masterSecret = of6.do__4((a86) certificate);
				keyUsage = 8;
			} catch (ClassCastException e) {
				throw new TlsFatalAlert((short) 46, e);
			}
		} else {
			if (!keyExchangeImpl.do__6(certificate)) {
				throw new TlsFatalAlert((short) 46);
			}
			keyUsage = 128;
		}

		yg6.do__21(cs, keyUsage);

		super.if__5(cm);
	}
	
	@Override
	public void if__6(InputStream is) throws IOException
	{
		// Returns early when if__5 already set masterSecret. Otherwise signer must already exist.
		if (masterSecret != null) {
			return;
		}

		byte[] publicEncoding = yg6.for__16(is);

		v76 domainParameters = signer.if__3();

		masterSecret = of6.do__4(of6.do__5(certificateTypes, domainParameters, publicEncoding));
	}
	
	@Override
	public byte[] new__2() throws IOException {
		// clientCredentials takes precedence over signer.
		if (clientCredentials != null) {
			return clientCredentials.do__3(this.masterSecret);
		} else if (signer != null) {
			return of6.do__28(this.masterSecret, signer);
		} else {
			throw new TlsFatalAlert((short) 80);
		}
	}
	
	@Override
	public void try__3() throws IOException
	{
		// Accepted only for code 20.
		switch (do__3)
		{
		case 20:
			break;
		default:
			throw new TlsFatalAlert((short) 10);
		}
	}
}
