/*
 * Turns each visit method it overrides into a one-line forward to defaultHandler, which gets the
 * node and data unchanged and whose return value becomes the visit's result. A subclass therefore
 * implements only defaultHandler and overrides just the visits it cares about, and any node kind
 * it leaves alone still yields a result. Every forward passes the node as a plain Node, so
 * defaultHandler cannot tell from its parameter type which visit called it. Code that needs the
 * specific kind must override that visit or check the runtime type itself.
 */
package tree.visitor

import symbol.Annotated
import symbol.Annotation
import symbol.CallableReference
import symbol.ClassDeclaration
import symbol.ClassifierReference
import symbol.Declaration
import symbol.DeclarationContainer
import symbol.DefNonNullReference
import symbol.DynamicReference
import symbol.File
import symbol.FunctionDeclaration
import symbol.ModifierListOwner
import symbol.Node
import symbol.ParenthesizedReference
import symbol.PropertyAccessor
import symbol.PropertyDeclaration
import symbol.PropertyGetter
import symbol.PropertySetter
import symbol.ReferenceElement
import symbol.TypeAlias
import symbol.TypeArgument
import symbol.TypeParameter
import symbol.TypeReference
import symbol.ValueArgument
import symbol.ValueParameter
import symbol.Visitor

abstract class BaseVisitor<D, R> : Visitor<D, R> {
    /**
     * This is the single abstract step, and every visit below ends here. Under the recursive
     * subclass it can run several times for one node, once for each supertype visit and once for
     * the node's own kind.
     */
    abstract fun defaultHandler(node: Node, data: D): R

    override fun visitAnnotated(annotated: Annotated, data: D): R = defaultHandler(annotated, data)

    override fun visitAnnotation(annotation: Annotation, data: D): R = defaultHandler(annotation, data)

    override fun visitCallableReference(reference: CallableReference, data: D): R = defaultHandler(reference, data)

    /**
     * The class declaration reaches the handler only as a Node, and no declaration or container
     * visit runs here, unlike in the recursive subclass.
     */
    override fun visitClassDeclaration(classDeclaration: ClassDeclaration, data: D): R = defaultHandler(classDeclaration, data)

    override fun visitClassifierReference(reference: ClassifierReference, data: D): R = defaultHandler(reference, data)

    override fun visitDeclaration(declaration: Declaration, data: D): R = defaultHandler(declaration, data)

    override fun visitDeclarationContainer(declarationContainer: DeclarationContainer, data: D): R = defaultHandler(declarationContainer, data)

    override fun visitDefNonNullReference(reference: DefNonNullReference, data: D): R = defaultHandler(reference, data)

    override fun visitDynamicReference(reference: DynamicReference, data: D): R = defaultHandler(reference, data)

    override fun visitFile(file: File, data: D): R = defaultHandler(file, data)

    override fun visitFunctionDeclaration(function: FunctionDeclaration, data: D): R = defaultHandler(function, data)

    override fun visitModifierListOwner(modifierListOwner: ModifierListOwner, data: D): R = defaultHandler(modifierListOwner, data)

    /**
     * This is the root node kind. Overriding it changes only direct visitNode calls, because the
     * other visits in this class go straight to defaultHandler instead of through it.
     */
    override fun visitNode(node: Node, data: D): R = defaultHandler(node, data)

    override fun visitParenthesizedReference(reference: ParenthesizedReference, data: D): R = defaultHandler(reference, data)

    override fun visitPropertyAccessor(accessor: PropertyAccessor, data: D): R = defaultHandler(accessor, data)

    override fun visitPropertyDeclaration(property: PropertyDeclaration, data: D): R = defaultHandler(property, data)

    override fun visitPropertyGetter(getter: PropertyGetter, data: D): R = defaultHandler(getter, data)

    override fun visitPropertySetter(setter: PropertySetter, data: D): R = defaultHandler(setter, data)

    override fun visitReferenceElement(element: ReferenceElement, data: D): R = defaultHandler(element, data)

    override fun visitTypeAlias(typeAlias: TypeAlias, data: D): R = defaultHandler(typeAlias, data)

    override fun visitTypeArgument(typeArgument: TypeArgument, data: D): R = defaultHandler(typeArgument, data)

    override fun visitTypeParameter(typeParameter: TypeParameter, data: D): R = defaultHandler(typeParameter, data)

    override fun visitTypeReference(typeReference: TypeReference, data: D): R = defaultHandler(typeReference, data)

    override fun visitValueArgument(valueArgument: ValueArgument, data: D): R = defaultHandler(valueArgument, data)

    override fun visitValueParameter(valueParameter: ValueParameter, data: D): R = defaultHandler(valueParameter, data)
}
