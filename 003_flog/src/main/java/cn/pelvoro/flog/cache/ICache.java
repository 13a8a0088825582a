/*
 * Declares a cache contract that maps string keys to values of type T.
 */
package cn.pelvoro.flog.cache;

/**
 * 缓存
 *
 */
public interface ICache<T>{
	
	  T get(String key);

	  void put(String key, T value);
	  
	  void clean();
}
