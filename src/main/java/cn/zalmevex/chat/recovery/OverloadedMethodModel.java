/*
 * Picks and prepares one of several overloaded Java methods for a template call: arguments are
 * converted to the parameter types recorded for their count, the best-matching overload is chosen,
 * and a resolved invocation or an error result is returned.
 */
package cn.zalmevex.chat.recovery;

import freemarker.template.TemplateModel;
import freemarker.template.TemplateModelException;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * 包含多个（重载）Java 方法的方法模型，调用时按参数个数与类型选择其中一个。
 */
public class OverloadedMethodModel extends MethodModelBase {
    
    /**
     * @param areOverloadedVarArgs 传给父类的标志。
     */
    public OverloadedMethodModel(boolean areOverloadedVarArgs) {
        super(areOverloadedVarArgs);
    }

    /* 返回成员的参数类型。 */
    @Override
    public Class[] getParameterTypes(Member member) {
        return member.getParamTypes();
    }

    /**
     * 此实现无需记录参数类型。
     */
    @Override
    public void setParamTypes(Class paramTypesParam[], int[] paramFactories) {
    }
    
    /**
     * 调用与给定参数最匹配的重载方法。
     *
     * @param args a {@link List} 的 {@link TemplateModel}s
     */
    @Override
    public InvocationResult invokeMethod(List args, final ConverterContext environment)
    throws TemplateModelException {

        // A null list is treated as a call with no arguments.
        if (args == null) {
            args = Collections.EMPTY_LIST;
        }
        int numargs = args.size();
        final Class[][] overloads = getParamTypesByArity();
        // The table is indexed by argument count, so a length of 3 covers 0 to 2 arguments and a
        // call with 3 fails here.
        if (overloads.length <= numargs) {
            return EmptyInvocationResult.WRONG_ARGUMENT_COUNT;
        }
        final Class[] reqTypes = overloads[numargs];
        // A null slot means no overload takes exactly this many arguments.
        if (reqTypes == null) {
            return EmptyInvocationResult.WRONG_ARGUMENT_COUNT;
        }
        final Object[] argArray = new Object[numargs];
        int [] typeFlags = getTypeFlags(numargs);
        // The shared sentinel is matched by identity and turned into null, so later steps test one
        // value.
        if(typeFlags == MethodModelBase.NO_TYPE_FLAGS) {
            typeFlags = null;
        } 
        /* 从参数列表创建参数数组 */
        final Iterator iter = args.iterator();
        for (int i = 0; i < argArray.length; i++) {
            Object obj = environment.tryConvert((TemplateModel)iter.next(), reqTypes[i], typeFlags != null ? typeFlags[i] : 0);
            if(obj == ArgumentUnwrapper.CANNOT_CONVERT) {
                // The failing position is reported 1-based.
                return EmptyInvocationResult.unconvertibleArgument(i+1);
            }
            argArray[i] = obj;
        }
        final BaseMarker2 fitOverload = findBestMatch(argArray, false);
        if (fitOverload instanceof Member) {
            final Member member = (Member) fitOverload;
            // Under strict coercion arguments are adjusted only when type flags exist; otherwise
            // the chosen method's types always drive coercion.
            if (strictCoercion) {
                // Apply any required coercions:
                if(typeFlags != null) {
                    coerceToParamTypes(argArray, member.getParamTypes(), typeFlags);
                }

            }
            else {
                ConverterContext.coerceArguments(member.getParamTypes(), argArray);
            }
            return new ResolvedInvocation(member, argArray);
        }
        else {
            return EmptyInvocationResult.fromUnresolved((UnresolvedMember)fitOverload, argArray);
        }
    }

}
