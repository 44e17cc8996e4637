/*
 * Declares a capture call plus a getter and setter for a boolean coarse-location flag.
 */
package app.location;

public interface LocationBridge {
  
  void captureLastLocation();
  
  boolean getLocationCoarse();
  
  void setLocationCoarse(boolean coarse);
}
