package app.withdrawal2

class InputChangeHandler(private val viewModel: WithdrawalViewModel) : (String) -> Unit {
    /**
     * Forwards each content string unchanged to setNewWithdrawalNumber, with no filtering or trimming.
     */
    override fun invoke(content: String) {
        viewModel.setNewWithdrawalNumber(content)
    }
}
