// Stand-in name: R8's name for kotlin's Function0 as the app's classes implement it (Java `invoke()`).
package h5

interface a_2 : () -> Any?
