/*
 * Concrete CustomTabsConnectionBase that adds nothing, passing the service binder and component
 * name straight to the base constructor.
 */
package app.tabs;

import android.content.ComponentName;

import android.support.customtabs.ICustomTabsService;

public final class DefaultCustomTabsConnection extends CustomTabsConnectionBase {
  public DefaultCustomTabsConnection(ICustomTabsService service, ComponentName name) {
    super(service, name);
  }
}
