/*
 * Holds one shared ByteBuffer pool built from the two size constants below.
 */
package app.buffers

import java.nio.ByteBuffer
import app.pool.ByteBufferPool
import app.pool.ObjectPool

object BufferPools {

	const val DEFAULT_KTOR_POOL_SIZE = 2048
	const val DEFAULT_BUFFER_SIZE = 4098

	val KtorDefaultPool: ObjectPool<ByteBuffer> = ByteBufferPool(DEFAULT_KTOR_POOL_SIZE, DEFAULT_BUFFER_SIZE)
}
