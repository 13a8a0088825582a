/*
 * Implements KeyGenerate by returning the same fixed literal key on every call.
 */
package cn.pelvoro.flog.common.secret;

public class DefaultKeyGenerate implements KeyGenerate {
    @Override
    public String getKey() {
        return "FLOG";
    }
}
