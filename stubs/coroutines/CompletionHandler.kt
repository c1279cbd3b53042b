// Stand-in for kotlinx.coroutines' CompletionHandler: marks a node run when its job completes.
package coroutines

interface CompletionHandler
