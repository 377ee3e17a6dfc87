// Stand-in for the obfuscator's generated string table, which this project does not have:
// it decodes nothing, each hidden string stays its own number.
package decoder;

public final class StringDecoder {
    public static String decode(long id) {
        return String.valueOf(id);
    }
}
