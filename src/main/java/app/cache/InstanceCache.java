/*
 * Keeps one KeyedInstance per string key, built from the shared InstanceSource the first time a
 * key is requested and returned unchanged on later requests for that key.
 */
package app.cache;

import android.content.Context;

import java.util.HashMap;

import keyed.KeyedInstance;

import source.InstanceSource;

public final class InstanceCache {

  public final HashMap entries = new HashMap();
  public final InstanceSource factory;

  public InstanceCache(Context context, InstanceSource factory) {
    this.factory = factory;
  }

  public final synchronized KeyedInstance getOrCreate(String key) {
    if (!this.entries.containsKey(key)) {
      this.entries.put(key, new KeyedInstance(this.factory, key));
    }

    return (KeyedInstance)this.entries.get(key);
  }
}
