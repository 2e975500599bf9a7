package app.evaluation

/**
 * A student's evaluation of one class: the saved evaluation, or, while none exists, the template
 * of items to score.
 */
class StudentSubmitRecord {
    var evaluation: Evaluation? = null
    var template: List<ClickableItem>? = null
}
