package support

// A group of merged lambdas; id picks which one an instance stands for.
class LambdaGroup(@JvmField val id: Int)
