/*
 * Extends the forwarding visitor so that visiting a node also visits each broader kind the node is
 * declared as, with visitNode at the bottom of every chain. Each override calls the broader visits
 * first and discards their results, then returns super's call, which gives the defaultHandler
 * result for the node's own kind. These calls dispatch through overridable methods, so a subclass
 * override of visitAnnotated also fires when a declaration or a file is visited. No visit here
 * reaches into a node's children; only the type hierarchy is walked.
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

// Each visit first runs the visits of the node's supertypes, then the default handling
abstract class RecursiveVisitor<D, R> : BaseVisitor<D, R>() {
    override fun visitAnnotated(annotated: Annotated, data: D): R {
        // visitNode is not overridden, so this call goes straight to defaultHandler and ends the
        // chain. That base case is what keeps these mutual calls finite.
        visitNode(annotated, data)

        return super.visitAnnotated(annotated, data)
    }

    override fun visitAnnotation(annotation: Annotation, data: D): R {
        visitNode(annotation, data)

        return super.visitAnnotation(annotation, data)
    }

    override fun visitCallableReference(reference: CallableReference, data: D): R {
        visitReferenceElement(reference, data)

        return super.visitCallableReference(reference, data)
    }

    /**
     * A class is both a declaration and a container, so Node is reached three ways: through
     * Annotated and ModifierListOwner via visitDeclaration, and through visitDeclarationContainer.
     * Traced through, defaultHandler runs eight times for one class: twice in each of those three
     * branches, once for the declaration visit and once for the class itself.
     */
    override fun visitClassDeclaration(classDeclaration: ClassDeclaration, data: D): R {
        visitDeclaration(classDeclaration, data)
        visitDeclarationContainer(classDeclaration, data)

        return super.visitClassDeclaration(classDeclaration, data)
    }

    override fun visitClassifierReference(reference: ClassifierReference, data: D): R {
        visitReferenceElement(reference, data)

        return super.visitClassifierReference(reference, data)
    }

    override fun visitDeclaration(declaration: Declaration, data: D): R {
        visitAnnotated(declaration, data)
        visitModifierListOwner(declaration, data)

        return super.visitDeclaration(declaration, data)
    }

    override fun visitDeclarationContainer(declarationContainer: DeclarationContainer, data: D): R {
        visitNode(declarationContainer, data)

        return super.visitDeclarationContainer(declarationContainer, data)
    }

    override fun visitDefNonNullReference(reference: DefNonNullReference, data: D): R {
        visitReferenceElement(reference, data)

        return super.visitDefNonNullReference(reference, data)
    }

    override fun visitDynamicReference(reference: DynamicReference, data: D): R {
        visitReferenceElement(reference, data)

        return super.visitDynamicReference(reference, data)
    }

    /**
     * A file is annotated and a container but not a declaration, so visitModifierListOwner is
     * skipped, yet visitNode still runs twice.
     */
    override fun visitFile(file: File, data: D): R {
        visitAnnotated(file, data)
        visitDeclarationContainer(file, data)

        return super.visitFile(file, data)
    }

    override fun visitFunctionDeclaration(function: FunctionDeclaration, data: D): R {
        visitDeclaration(function, data)
        visitDeclarationContainer(function, data)

        return super.visitFunctionDeclaration(function, data)
    }

    override fun visitModifierListOwner(modifierListOwner: ModifierListOwner, data: D): R {
        visitNode(modifierListOwner, data)

        return super.visitModifierListOwner(modifierListOwner, data)
    }

    override fun visitParenthesizedReference(reference: ParenthesizedReference, data: D): R {
        visitReferenceElement(reference, data)

        return super.visitParenthesizedReference(reference, data)
    }

    /**
     * Here the modifier list owner visit runs before the annotated one, the reverse of
     * visitDeclaration and visitTypeReference. Handlers that depend on call order therefore see a
     * different sequence for accessors.
     */
    override fun visitPropertyAccessor(accessor: PropertyAccessor, data: D): R {
        visitModifierListOwner(accessor, data)
        visitAnnotated(accessor, data)

        return super.visitPropertyAccessor(accessor, data)
    }

    /**
     * A property reaches only visitDeclaration, not visitDeclarationContainer as functions and
     * classes do.
     */
    override fun visitPropertyDeclaration(property: PropertyDeclaration, data: D): R {
        visitDeclaration(property, data)

        return super.visitPropertyDeclaration(property, data)
    }

    /**
     * The getter goes through visitPropertyAccessor, so its modifier and annotation visits both
     * run before the getter's own handling; visitPropertySetter does the same.
     */
    override fun visitPropertyGetter(getter: PropertyGetter, data: D): R {
        visitPropertyAccessor(getter, data)

        return super.visitPropertyGetter(getter, data)
    }

    override fun visitPropertySetter(setter: PropertySetter, data: D): R {
        visitPropertyAccessor(setter, data)

        return super.visitPropertySetter(setter, data)
    }

    override fun visitReferenceElement(element: ReferenceElement, data: D): R {
        visitNode(element, data)

        return super.visitReferenceElement(element, data)
    }

    override fun visitTypeAlias(typeAlias: TypeAlias, data: D): R {
        visitDeclaration(typeAlias, data)

        return super.visitTypeAlias(typeAlias, data)
    }

    override fun visitTypeArgument(typeArgument: TypeArgument, data: D): R {
        visitAnnotated(typeArgument, data)

        return super.visitTypeArgument(typeArgument, data)
    }

    override fun visitTypeParameter(typeParameter: TypeParameter, data: D): R {
        visitDeclaration(typeParameter, data)

        return super.visitTypeParameter(typeParameter, data)
    }

    /**
     * A type reference visits the same two supertypes as a declaration, in the same order, without
     * being treated as a declaration.
     */
    override fun visitTypeReference(typeReference: TypeReference, data: D): R {
        visitAnnotated(typeReference, data)
        visitModifierListOwner(typeReference, data)

        return super.visitTypeReference(typeReference, data)
    }

    override fun visitValueArgument(valueArgument: ValueArgument, data: D): R {
        visitAnnotated(valueArgument, data)

        return super.visitValueArgument(valueArgument, data)
    }

    override fun visitValueParameter(valueParameter: ValueParameter, data: D): R {
        visitAnnotated(valueParameter, data)

        return super.visitValueParameter(valueParameter, data)
    }
}
