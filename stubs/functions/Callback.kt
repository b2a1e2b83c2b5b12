// Stand-in name: kotlin's Function0 under a short package, as the app's Java classes implement it.
package functions

interface Callback : () -> Any?
