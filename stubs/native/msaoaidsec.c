/* Stand-in for the OAID SDK's native library (libmsaoaidsec), which ships only inside the SDK's
 * AAR for Android devices: an empty library, so that DeviceInfoUtils' System.loadLibrary finds it
 * on the JVM host. The Java stand-in (stubs/com/bun/miitmdid) reports the device as not supported. */
