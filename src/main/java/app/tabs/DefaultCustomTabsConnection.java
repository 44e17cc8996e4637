package app.tabs;

import android.content.ComponentName;

import service.TabsService;

/**
 * Concrete subclass that adds nothing and only forwards the service and component name.
 */
public final class DefaultCustomTabsConnection extends CustomTabsConnectionBase {
  public DefaultCustomTabsConnection(TabsService service, ComponentName name) {
    super(service, name);
  }
}
