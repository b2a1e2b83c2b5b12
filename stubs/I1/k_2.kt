// Stand-in name: an R8 name no reading identifies (the "alertContext" of SmcContentLambda kinds 4-5, the sources of
// RefreshableContent); nothing builds a value of it, so it stands for any object.
package I1

typealias k_2 = Any
