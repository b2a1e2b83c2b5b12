// Stand-in name: kotlin's Function1 under an app package, as the app's list-content classes implement it.
package app.functions

interface ScopeFunction1 : (Any?) -> Any?
