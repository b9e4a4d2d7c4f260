/*
 * Maps X.500 distinguished-name attribute types between object identifiers and short text names
 * for the Bouncy Castle name classes. The static block fills two tables once: DEFAULT_SYMBOLS maps
 * each identifier to a display symbol, and DEFAULT_LOOKUP maps each lowercase name to an
 * identifier. Every instance copies both tables. Parsing and printing then read those copies
 * through IETFUtils, while oidToDisplayName reads the static symbol table directly.
 * encodeStringValue chooses which ASN.1 string type carries each attribute value when a name is
 * built from text.
 */
package cn.zalmevex.chat.recovery;

import java.util.Hashtable;
import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.x500.style.AbstractX500NameStyle;
import org.bouncycastle.asn1.x500.RDN;
import org.bouncycastle.asn1.x509.X509ObjectIdentifiers;
import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;
import org.bouncycastle.asn1.x500.style.IETFUtils;
import org.bouncycastle.asn1.DERIA5String;
import org.bouncycastle.asn1.DERGeneralizedTime;
import org.bouncycastle.asn1.DERPrintableString;
import org.bouncycastle.asn1.x500.X500Name;

public class StandardNameStyle
    extends AbstractX500NameStyle
{
    /**
     * intern returns a shared canonical instance, so every identical identifier built the same way
     * reuses one object.
     */
    public static final ASN1ObjectIdentifier COUNTRY_NAME = new ASN1ObjectIdentifier("2.5.4.6").intern();
    public static final ASN1ObjectIdentifier ORGANIZATION_NAME = new ASN1ObjectIdentifier("2.5.4.10").intern();
    public static final ASN1ObjectIdentifier ORGANIZATIONAL_UNIT_NAME = new ASN1ObjectIdentifier("2.5.4.11").intern();
    public static final ASN1ObjectIdentifier TITLE = new ASN1ObjectIdentifier("2.5.4.12").intern();
    public static final ASN1ObjectIdentifier COMMON_NAME = new ASN1ObjectIdentifier("2.5.4.3").intern();
    public static final ASN1ObjectIdentifier SERIAL_NUMBER = new ASN1ObjectIdentifier("2.5.4.5").intern();
    public static final ASN1ObjectIdentifier STREET_ADDRESS = new ASN1ObjectIdentifier("2.5.4.9").intern();
    /**
     * The alias is the same object as SERIAL_NUMBER, not a separate identifier, so it needs no
     * table entries of its own.
     */
    public static final ASN1ObjectIdentifier SERIAL_NUMBER_ALIAS = SERIAL_NUMBER;
    public static final ASN1ObjectIdentifier LOCALITY_NAME = new ASN1ObjectIdentifier("2.5.4.7").intern();
    public static final ASN1ObjectIdentifier STATE_OR_PROVINCE_NAME = new ASN1ObjectIdentifier("2.5.4.8").intern();
    public static final ASN1ObjectIdentifier SURNAME = new ASN1ObjectIdentifier("2.5.4.4").intern();
    public static final ASN1ObjectIdentifier GIVEN_NAME = new ASN1ObjectIdentifier("2.5.4.42").intern();
    public static final ASN1ObjectIdentifier INITIALS = new ASN1ObjectIdentifier("2.5.4.43").intern();
    public static final ASN1ObjectIdentifier GENERATION = new ASN1ObjectIdentifier("2.5.4.44").intern();
    public static final ASN1ObjectIdentifier UNIQUE_IDENTIFIER = new ASN1ObjectIdentifier("2.5.4.45").intern();

    public static final ASN1ObjectIdentifier BUSINESS_CATEGORY = new ASN1ObjectIdentifier("2.5.4.15").intern();
    public static final ASN1ObjectIdentifier POSTAL_CODE = new ASN1ObjectIdentifier("2.5.4.17").intern();
    public static final ASN1ObjectIdentifier DN_QUALIFIER = new ASN1ObjectIdentifier("2.5.4.46").intern();
    public static final ASN1ObjectIdentifier PSEUDONYM = new ASN1ObjectIdentifier("2.5.4.65").intern();

    public static final ASN1ObjectIdentifier DATE_OF_BIRTH = new ASN1ObjectIdentifier("1.3.6.1.5.5.7.9.1").intern();
    public static final ASN1ObjectIdentifier PLACE_OF_BIRTH = new ASN1ObjectIdentifier("1.3.6.1.5.5.7.9.2").intern();
    public static final ASN1ObjectIdentifier GENDER = new ASN1ObjectIdentifier("1.3.6.1.5.5.7.9.3").intern();
    public static final ASN1ObjectIdentifier COUNTRY_OF_CITIZENSHIP = new ASN1ObjectIdentifier("1.3.6.1.5.5.7.9.4").intern();
    public static final ASN1ObjectIdentifier COUNTRY_OF_RESIDENCE = new ASN1ObjectIdentifier("1.3.6.1.5.5.7.9.5").intern();
    public static final ASN1ObjectIdentifier NAME_AT_BIRTH = new ASN1ObjectIdentifier("1.3.36.8.3.14").intern();
    public static final ASN1ObjectIdentifier POSTAL_ADDRESS = new ASN1ObjectIdentifier("2.5.4.16").intern();

    public static final ASN1ObjectIdentifier DMD_NAME = new ASN1ObjectIdentifier("2.5.4.54").intern();

    /**
     * These identifiers come from the library's own constant classes rather than from dotted
     * strings.
     */
    public static final ASN1ObjectIdentifier TELEPHONE_NUMBER = X509ObjectIdentifiers.id_at_telephoneNumber;
    public static final ASN1ObjectIdentifier PERSON_NAME = X509ObjectIdentifiers.id_at_name;

    public static final ASN1ObjectIdentifier EMAIL_ADDRESS = PKCSObjectIdentifiers.pkcs_9_at_emailAddress;
    public static final ASN1ObjectIdentifier UNSTRUCTURED_NAME = PKCSObjectIdentifiers.pkcs_9_at_unstructuredName;
    public static final ASN1ObjectIdentifier UNSTRUCTURED_ADDRESS = PKCSObjectIdentifiers.pkcs_9_at_unstructuredAddress;
    /**
     * The alias is the same object as EMAIL_ADDRESS, so entries keyed by either one are
     * interchangeable.
     */
    public static final ASN1ObjectIdentifier EMAIL_ADDRESS_ALIAS = EMAIL_ADDRESS;

    public static final ASN1ObjectIdentifier DOMAIN_COMPONENT = new ASN1ObjectIdentifier(
        "0.9.2342.19200300.100.1.25");
    public static final ASN1ObjectIdentifier USER_ID = new ASN1ObjectIdentifier(
        "0.9.2342.19200300.100.1.1");

    /**
     * look up table translating OID values into their common symbols
     */
    public static final Hashtable DEFAULT_SYMBOLS = new Hashtable();
    /**
     * Keys are lowercase names. Several keys lead to one identifier, so parsing accepts any of
     * them, while printing uses the single symbol in DEFAULT_SYMBOLS.
     */
    public static final Hashtable DEFAULT_LOOKUP = new Hashtable();

    static
    {
        // Runs once when the class loads. Because it appears before INSTANCE, the tables are full
        // by the time INSTANCE copies them.
        DEFAULT_SYMBOLS.put(COUNTRY_NAME, "C");
        DEFAULT_SYMBOLS.put(ORGANIZATION_NAME, "O");
        DEFAULT_SYMBOLS.put(TITLE, "T");
        DEFAULT_SYMBOLS.put(ORGANIZATIONAL_UNIT_NAME, "OU");
        DEFAULT_SYMBOLS.put(COMMON_NAME, "CN");
        DEFAULT_SYMBOLS.put(LOCALITY_NAME, "L");
        DEFAULT_SYMBOLS.put(STATE_OR_PROVINCE_NAME, "ST");
        // SERIAL_NUMBER_ALIAS needs no separate entry, because Hashtable keys compare equal for
        // the same object.
        DEFAULT_SYMBOLS.put(SERIAL_NUMBER, "SERIALNUMBER");
        DEFAULT_SYMBOLS.put(EMAIL_ADDRESS, "E");
        DEFAULT_SYMBOLS.put(DOMAIN_COMPONENT, "DC");
        DEFAULT_SYMBOLS.put(USER_ID, "UID");
        DEFAULT_SYMBOLS.put(STREET_ADDRESS, "STREET");
        DEFAULT_SYMBOLS.put(SURNAME, "SURNAME");
        DEFAULT_SYMBOLS.put(GIVEN_NAME, "GIVENNAME");
        DEFAULT_SYMBOLS.put(INITIALS, "INITIALS");
        DEFAULT_SYMBOLS.put(GENERATION, "GENERATION");
        DEFAULT_SYMBOLS.put(UNSTRUCTURED_ADDRESS, "unstructuredAddress");
        DEFAULT_SYMBOLS.put(UNSTRUCTURED_NAME, "unstructuredName");
        DEFAULT_SYMBOLS.put(UNIQUE_IDENTIFIER, "UniqueIdentifier");
        DEFAULT_SYMBOLS.put(DN_QUALIFIER, "DN");
        DEFAULT_SYMBOLS.put(PSEUDONYM, "Pseudonym");
        DEFAULT_SYMBOLS.put(POSTAL_ADDRESS, "PostalAddress");
        DEFAULT_SYMBOLS.put(NAME_AT_BIRTH, "NameAtBirth");
        DEFAULT_SYMBOLS.put(COUNTRY_OF_CITIZENSHIP, "CountryOfCitizenship");
        DEFAULT_SYMBOLS.put(COUNTRY_OF_RESIDENCE, "CountryOfResidence");
        DEFAULT_SYMBOLS.put(GENDER, "Gender");
        DEFAULT_SYMBOLS.put(PLACE_OF_BIRTH, "PlaceOfBirth");
        DEFAULT_SYMBOLS.put(DATE_OF_BIRTH, "DateOfBirth");
        DEFAULT_SYMBOLS.put(POSTAL_CODE, "PostalCode");
        DEFAULT_SYMBOLS.put(BUSINESS_CATEGORY, "BusinessCategory");
        DEFAULT_SYMBOLS.put(TELEPHONE_NUMBER, "TelephoneNumber");
        DEFAULT_SYMBOLS.put(PERSON_NAME, "Name");

        // Both "sn" and "serialnumber" resolve to SERIAL_NUMBER here, and both "e" and
        // "emailaddress" resolve to the email identifier.
        DEFAULT_LOOKUP.put("c", COUNTRY_NAME);
        DEFAULT_LOOKUP.put("o", ORGANIZATION_NAME);
        DEFAULT_LOOKUP.put("t", TITLE);
        DEFAULT_LOOKUP.put("ou", ORGANIZATIONAL_UNIT_NAME);
        DEFAULT_LOOKUP.put("cn", COMMON_NAME);
        DEFAULT_LOOKUP.put("l", LOCALITY_NAME);
        DEFAULT_LOOKUP.put("st", STATE_OR_PROVINCE_NAME);
        DEFAULT_LOOKUP.put("sn", SERIAL_NUMBER);
        DEFAULT_LOOKUP.put("serialnumber", SERIAL_NUMBER);
        DEFAULT_LOOKUP.put("street", STREET_ADDRESS);
        DEFAULT_LOOKUP.put("emailaddress", EMAIL_ADDRESS_ALIAS);
        DEFAULT_LOOKUP.put("dc", DOMAIN_COMPONENT);
        DEFAULT_LOOKUP.put("e", EMAIL_ADDRESS_ALIAS);
        DEFAULT_LOOKUP.put("uid", USER_ID);
        DEFAULT_LOOKUP.put("surname", SURNAME);
        DEFAULT_LOOKUP.put("givenname", GIVEN_NAME);
        DEFAULT_LOOKUP.put("initials", INITIALS);
        DEFAULT_LOOKUP.put("generation", GENERATION);
        DEFAULT_LOOKUP.put("unstructuredaddress", UNSTRUCTURED_ADDRESS);
        DEFAULT_LOOKUP.put("unstructuredname", UNSTRUCTURED_NAME);
        DEFAULT_LOOKUP.put("uniqueidentifier", UNIQUE_IDENTIFIER);
        DEFAULT_LOOKUP.put("dn", DN_QUALIFIER);
        DEFAULT_LOOKUP.put("pseudonym", PSEUDONYM);
        DEFAULT_LOOKUP.put("postaladdress", POSTAL_ADDRESS);
        DEFAULT_LOOKUP.put("nameofbirth", NAME_AT_BIRTH);
        DEFAULT_LOOKUP.put("countryofcitizenship", COUNTRY_OF_CITIZENSHIP);
        DEFAULT_LOOKUP.put("countryofresidence", COUNTRY_OF_RESIDENCE);
        DEFAULT_LOOKUP.put("gender", GENDER);
        DEFAULT_LOOKUP.put("placeofbirth", PLACE_OF_BIRTH);
        DEFAULT_LOOKUP.put("dateofbirth", DATE_OF_BIRTH);
        DEFAULT_LOOKUP.put("postalcode", POSTAL_CODE);
        DEFAULT_LOOKUP.put("businesscategory", BUSINESS_CATEGORY);
        DEFAULT_LOOKUP.put("telephonenumber", TELEPHONE_NUMBER);
        DEFAULT_LOOKUP.put("name", PERSON_NAME);
    }

    /**
     * Holds a private copy of DEFAULT_LOOKUP, mapping lowercase names to identifiers, for parsing.
     */
    public final Hashtable defaultReverseLookup;
    /**
     * Holds a private copy of DEFAULT_SYMBOLS, mapping identifiers to symbols, for printing.
     */
    public final Hashtable defaultLookup;

    /**
     * Declared after the static block on purpose. Static initializers run in textual order, so
     * moving this line above the block would copy empty tables.
     */
    public static final StandardNameStyle INSTANCE = new StandardNameStyle();

    public StandardNameStyle()
    {
        // copyHashTable builds new tables with the same entries, so changing one instance's table
        // leaves the statics and other instances untouched.
        defaultReverseLookup = copyHashTable(DEFAULT_LOOKUP);
        defaultLookup = copyHashTable(DEFAULT_SYMBOLS);
    }

    @Override
    public ASN1ObjectIdentifier attrNameToOID(String dirName)
    {
        // IETFUtils.decodeAttrName accepts a known name in any case or a dotted identifier. An
        // unknown name throws IllegalArgumentException.
        return IETFUtils.decodeAttrName(dirName, defaultReverseLookup);
    }

    @Override
    public String oidToDisplayName(ASN1ObjectIdentifier oid)
    {
        // Reads the static table rather than the instance copy. An identifier with no symbol
        // returns null.
        return (String)DEFAULT_SYMBOLS.get(oid);
    }

    @Override
    public RDN[] fromString(String dirName)
    {
        // IETFUtils splits the text into attribute pairs and calls back into this style to resolve
        // each name and encode each value.
        return IETFUtils.rDNsFromString(dirName, this);
    }

    @Override
    public ASN1Encodable encodeStringValue(
        ASN1ObjectIdentifier oid,
        String               value)
    {
        // Chooses the value encoding per attribute: IA5 for email and domain component, time for
        // date of birth, printable for the four listed below. All other attributes go to the
        // superclass. A null oid throws here.
        if (oid.equals(EMAIL_ADDRESS) || oid.equals(DOMAIN_COMPONENT))
        {
            // Email and domain component values are carried as IA5String.
            return new DERIA5String(value);
        }
        else if (oid.equals(DATE_OF_BIRTH))
        {
            // The value must already be in GeneralizedTime text form, such as 19800101000000Z.
            // Otherwise this constructor throws.
            return new DERGeneralizedTime(value);
        }
        else if (oid.equals(COUNTRY_NAME)
            || oid.equals(SERIAL_NUMBER)
            || oid.equals(DN_QUALIFIER)
            || oid.equals(TELEPHONE_NUMBER))
        {
            // These four attribute types are carried as PrintableString.
            return new DERPrintableString(value);
        }
        // The superclass default encodes any other attribute as a UTF8String.
        return super.encodeStringValue(oid, value);
    }

    /**
     * Renders the name as a comma separated string.
     */
    @Override
    public String toString(X500Name name)
    {
        // Produces the RDNs in stored order, separated by single commas. For example, CN=a
        // followed by O=b gives "CN=a,O=b", and a name with no RDNs gives "".
        StringBuffer         buf = new StringBuffer();
        boolean         first = true;

        RDN[]           rdns = name.getRDNs();

        for (int i = 0; i < rdns.length; i++)
        {
            if (first)
            {
                first = false;
            }
            else
            {
                buf.append(',');
            }
            // Each type is printed as its symbol from defaultLookup. An identifier without a
            // symbol is printed in dotted form instead.
            IETFUtils.appendRDN(buf, rdns[i], defaultLookup);
        }

        return buf.toString();
    }

    @Override
    public String[] oidToAttrNames(ASN1ObjectIdentifier oid)
    {
        // Returns every name in the lookup copy that maps to the identifier. SERIAL_NUMBER, for
        // example, yields both "sn" and "serialnumber", in Hashtable iteration order.
        return IETFUtils.findAttrNamesForOID(oid, defaultReverseLookup);
    }
}
