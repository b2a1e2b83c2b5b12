// Stand-in name: kotlin's Function1 under a short package, as the app's Java classes hold it.
package functions

interface StateCallback : (Any?) -> Any?
