/*
 * Named short codes for TLS handshake message types, used to compare against a received type
 * value.
 */
package cn.zalmevex.chat.recovery;

/**
 * TLS handshake types (BouncyCastle's HandshakeType). The values leave gaps (5–10, 17–19), so match them
 * individually, not by range.
 */
public class TypeCodes
{

  public static final short hello_request = 0;
  public static final short client_hello = 1;
  public static final short server_hello = 2;
  public static final short hello_verify_request = 3;
  public static final short session_ticket = 4;

  public static final short server_hello_done = 14;
  public static final short certificate_verify = 15;
  public static final short client_key_exchange = 16;

  /**
   * Codes 11 to 13 are declared after 14 to 16, so source order does not follow numeric order;
   * read the values, not their position.
   */
  public static final short certificate = 11;
  public static final short server_key_exchange = 12;
  public static final short certificate_request = 13;

  public static final short finished = 20;
  public static final short certificate_url = 21;
  public static final short certificate_status = 22;
  public static final short supplemental_data = 23;


}
