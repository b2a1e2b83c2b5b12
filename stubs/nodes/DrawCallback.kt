// Stand-in name: the invalidate callback of Compose's vector nodes under a short package; a Function1 (StateCallback).
package nodes

interface DrawCallback : functions.StateCallback
