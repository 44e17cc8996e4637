/*
 * Abstract BaseObject subclass holding one value fixed at construction.
 */
package app.holder;

import base.BaseObject;

public abstract class ValueHolder extends BaseObject {

   public final Object value;

   public ValueHolder(Object value) {
      this.value = value;
   }
}
