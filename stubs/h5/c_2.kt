// Stand-in name: R8's name for kotlin's Function1 as the app's classes implement it (Java `invoke(Object)`).
package h5

interface c_2 : (Any?) -> Any?
