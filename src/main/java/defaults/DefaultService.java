package defaults;

/**
 * The component's default service; ProviderSwitch makes a new one on every call.
 */
public final class DefaultService {
}
