/*
 * Joins paging-state handling and a paged flow of feedback rows into one contract.
 */
package feedbackrecord

import usecase.PagingFlowProvider
import usecase.PagingStateUseCase

interface FeedbackRecordSource: PagingStateUseCase, PagingFlowProvider<FeedbackRecordBase> {

}
