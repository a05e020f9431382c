package data.flow

import response.ResponseFlow
import response.ResponseItem
import response.ResponseSource
import response.isValid
import response.matches
import stream.collectEach
import stream.nextItem

suspend fun awaitFirstSuccess(
    flow: ResponseFlow
): ResponseItem {
    // Loops until a batch is valid, not empty and fully matching. A batch failing any check is
    // dropped and the next one is fetched.
    while (true) {
        val batch = flow.fetch()

        if (batch.state.isValid()) {
            val batchItems = batch.items
            val batchSize = batchItems.size

            // 只有全部条目都符合时才返回第一条，否则继续等待下一批
            var allMatch = true
            for (index in 0 until batchSize) {
                if (!batchItems[index].matches()) {
                    allMatch = false
                    break
                }
            }
            if (allMatch && batchSize > 0) {
                // Only the first item is returned, and the rest of the batch is discarded.
                return batch.items[0]
            }
        }
    }
}

suspend fun ResponseFlow.awaitFirst(): ResponseItem {
    return awaitFirstSuccess(this)
}

suspend fun ResponseSource.collectResponse(
    block: (v: Any?) -> Unit
) {
    collectEach {

        awaitFirst().apply {
            // The value is read before the item is closed.
            val v = value()
            close()

            block(v)
        }

        nextItem()?.close()

    }
}
