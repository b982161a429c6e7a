// Stands in for the obfuscated Compose composable-lambda type (n0.a_2) as the raw code holds a slot's
// content: a composable lambda ([e.a_2.Q]) or a singleton's lambda, handed on as the function it is.
package n0

typealias a_2 = Any
