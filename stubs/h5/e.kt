// Stand-in name: R8's name for kotlin's Function2 as the app's lambda classes implement it.
package h5

interface e<P1, P2, R> : (P1, P2) -> R
