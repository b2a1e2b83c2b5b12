// Stand-in name: kotlin's Function3 under an app package, as the app's composable classes implement it.
package app.functions

interface ComposableFunction3<P1, P2, P3, R> : (P1, P2, P3) -> R
