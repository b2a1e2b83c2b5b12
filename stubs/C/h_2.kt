// Stand-in name: an R8 lambda group; kind 9 is the contentType adapter `items(list)` builds by default, the one the
// readable code calls app.layout.ContentTypeAtIndex.
package C

typealias h_2 = app.layout.ContentTypeAtIndex
