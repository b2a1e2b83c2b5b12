// Stand-in name: an R8 name of kotlinx.coroutines left unidentified (one safe cast in ResultMapper's else-branch); read as Job.
package r5

typealias v_2 = kotlinx.coroutines.Job
