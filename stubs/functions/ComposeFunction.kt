// Stand-in name: kotlin's Function2 under a short package, as the app's Java classes implement it.
package functions

interface ComposeFunction : (Any?, Any?) -> Any?
