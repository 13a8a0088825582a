/*
 * Defines one no-argument method through which implementations supply a key string.
 */
package cn.pelvoro.flog.common.secret;

public interface KeyGenerate {
    public String getKey();
}
